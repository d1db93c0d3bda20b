CREATE TABLE cats (_id INTEGER PRIMARY KEY, name TEXT NOT NULL, name2 TEXT NOT NULL, image TEXT NOT NULL);
CREATE TABLE phrases (_id INTEGER PRIMARY KEY, ru TEXT NOT NULL, ky TEXT NOT NULL, transcription TEXT NOT NULL, cat_id INTEGER NOT NULL REFERENCES cats (_id), is_fav TEXT NOT NULL DEFAULT 'false');
INSERT INTO cats VALUES (1, 'приветствия', 'саламдашуу', 'greetings.png'), (2, 'покупки', 'соода', 'shopping.png'), (3, 'ЧИСЛА', 'САНДАР', 'numbers.jpg');
INSERT INTO phrases (_id, ru, ky, transcription, cat_id) VALUES
 (1, 'Здравствуйте', 'Саламатсызбы', 'salamatsyzby', 1),
 (2, 'Спасибо', 'Рахмат', 'rakhmat', 1),
 (3, 'До свидания', 'Көрүшкөнчө', 'körüshkönchö', 1),
 (4, 'Как дела?', 'Иштер кандай?', 'ishter kandai', 1),
 (5, 'Меня зовут Айбек', 'Менин атым Айбек', 'menin atym Aibek', 1),
 (6, 'Сколько стоит?', 'Канча турат?', 'kancha turat', 2),
 (7, 'Дорого', 'Кымбат', 'kymbat', 2),
 (8, 'Где базар?', 'Базар кайда?', 'bazar kaida', 2),
 (9, 'Один', 'Бир', 'bir', 3),
 (10, 'Два', 'Эки', 'eki', 3),
 (11, 'Три', 'Үч', 'üch', 3),
 (12, 'Десять', 'Он', 'on', 3);
